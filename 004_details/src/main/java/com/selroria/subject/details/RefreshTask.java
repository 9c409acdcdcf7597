package com.selroria.subject.details;

class RefreshTask implements Runnable {
  RefreshTask(PersonasSection anchor) {
    owner = anchor;
  }
  
  final PersonasSection owner;
  
  public void run() {
    // Refreshes the owning section's viewer; passed as a Runnable.
    owner.viewer.refresh(true);
  }
}
