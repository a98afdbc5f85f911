package arel;

class UserPackageThread extends Thread {

  UserPackageThread(UserPackage owner,String name) {
    super(name);
    this.owner = owner;
  }
  
  @Override
  public void run() {
    
    UserPackage._access$002(owner, false);
    UserPackage._access$102(owner, true);
    
    UserPackage._access$200(owner);
   
    UserPackage._access$102(owner, false);
    UserPackage._access$002(owner, true);
  }
  
  final UserPackage owner;
}
