/*
 * Runs requestPackage for a UserPackage on its own thread, clearing ready and setting updating
 * before the call, then restoring both flags afterwards.
 */
package arel;

class UserPackageThread extends Thread {

  UserPackageThread(UserPackage owner,String name) {
    super(name);
    this.owner = owner;
  }
  
  @Override
  public void run() {
    
    UserPackage.setReady(owner, false);
    UserPackage.setUpdating(owner, true);
    
    UserPackage.requestPackage(owner);
   
    UserPackage.setUpdating(owner, false);
    UserPackage.setReady(owner, true);
  }
  
  final UserPackage owner;
}
