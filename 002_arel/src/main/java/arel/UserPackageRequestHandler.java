/*
 * Routes a PackageRequest's outcome back to its UserPackage: errors call onRequestFailed, and
 * completion casts the response to PackageRequest and passes its payload and extra fields to
 * onRequestComplete.
 */
package arel;

class UserPackageRequestHandler extends PackageRequest {

    final UserPackage userPackage;

    UserPackageRequestHandler(UserPackage owner) {
        super();
        this.userPackage = owner;
    }

    @Override
    public void onRequestError(Exception e) {
        UserPackage.onRequestFailed(userPackage);
    }

    @Override
    public void requestComplite(final Response n) {
        UserPackage.onRequestComplete(userPackage, ((PackageRequest) n).payload, ((PackageRequest) n).extra);
    }
}
