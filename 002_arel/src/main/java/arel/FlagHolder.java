package arel;

/**
 * A class having boolean flag methods only
*/
class FlagHolder {
	private boolean flag = false;
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public boolean isFlag() {
		return flag;
	}
}
