/*
 * A filtered contact table that keeps its DiallerView owner and wires listeners for selection
 * changes, double clicks and filter text edits, each given this table, then selects the first row.
 */
package com.selroria.subject.details;

import com.selroria.ui.contact.FilteredContactTable;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

class DetailsTableViewer extends FilteredContactTable {
  
  public DetailsTableViewer(DiallerView anchor, Composite top, int style) {
    super(top, style);
    owner = anchor;
    
    getViewer().addSelectionChangedListener(new ContactSelectionListener(this));
    
    getViewer().addDoubleClickListener(new DoubleClickListener(this));
    
    filterText.addModifyListener(new TextModifyListener(this));
    
    selectFirstRow();
  }

  final DiallerView owner;
  
  public void selectFirstRow() {
    // Row 0 is selected only when the table has items, so an empty table is left with no
    // selection.
    if (((Table)getViewer().getControl()).getItemCount() > 0) {
      ((Table)getViewer().getControl()).select(0);
    }
  }
  
}
