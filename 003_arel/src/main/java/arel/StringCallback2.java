/*
 * Two callbacks that each take one String argument.
 */
package arel;

public interface StringCallback2
{
	//{{{ Callback methods
	void accept(String pv);
	void reject(String pv);
	//}}}
}
