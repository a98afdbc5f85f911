/*
 * Response carrying a boolean flag, readable through isFlag, that defaults to false; this class
 * never assigns it.
 */
package arel;

class FlagResponse extends BaseResponse {
    private boolean flag;

    FlagResponse() {
    }

    public boolean isFlag() {
        return flag;
    }
}
