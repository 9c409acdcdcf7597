package com.selroria.subject.details;

class RefreshTask implements Runnable {
  RefreshTask(SubjectPanel anchor) {
    owner = anchor;
  }
  
  final SubjectPanel owner;
  
  public void run() {
    // Marks the owning panel's avatar busy when the refresh thread starts; passed as a Runnable.
    owner.avatarView.setBusy(true);
  }
}
