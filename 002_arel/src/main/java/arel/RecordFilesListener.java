/*
 * Record-files callback bound to a ManageRecFiles instance; it declares no methods of its own.
 */
package arel;

class RecordFilesListener implements RecordFilesCallback{

  final ManageRecFiles manager;

  RecordFilesListener(ManageRecFiles managerecfiles)
  {
    manager = managerecfiles;
  }

  
}
