package arel;

class CodedValue {
	
	public CodedValue( Object _pl, short _code ) {
		code = _code;
		payload = _pl;
		}

	public short code;
	public Object payload;
}
