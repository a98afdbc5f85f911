/*
 * A base response that carries a mutable float. The constructor passes code 0 to the base when
 * advance is true and code 1 when it is false.
 */
package arel;

class ScalarSetting extends BaseResponse
{
	private float value;
	
	public ScalarSetting(boolean advance, float value)
	{
		super(advance ? (byte) 0 : (byte) 1);
		this.value = value;
	}
	
	public void setValue(float value)
	{
		this.value = value;
	}
	
	public float getValue2()
	{
		return value;
	}
}
