/*
 * Holds a state tag, a score and a penalty for an FlvFile and formats them as text. toString picks
 * a label and an offset from the state, then joins fixed strings from the table with the label,
 * the score minus the offset and the penalty.
 */
package arel;

class PlayerStatus {
	private static final String[] strings;
	/**
	 * Compared against FlvFile.TAG_AUDIO and TAG_VIDEO; starts at 0, as score and penalty do.
	 */
	public byte state;
	public int score;
	public int penalty;
	final FlvFile owner;

	PlayerStatus(FlvFile owner) {
		this.owner = owner;
		this.state = 0;
		this.score = 0;
		this.penalty = 0;
	}

	@Override
	public String toString() {
		int callCount = RandomAccessStreamHandler.callCount;
		String label;
		int offset;
		// While RandomAccessStreamHandler.callCount is nonzero, any state other than audio is
		// formatted as video.
		if (callCount != 0) {
			label = this.state == FlvFile.TAG_AUDIO ? strings[4] : strings[1];
			offset = this.state == FlvFile.TAG_AUDIO ? 1 : 2;
		} else if (this.state == FlvFile.TAG_AUDIO) {
			label = strings[4];
			offset = 1;
		} else if (this.state == FlvFile.TAG_VIDEO) {
			label = strings[1];
			offset = 2;
		} else {
			// Any other state uses label 0 and no offset.
			label = strings[0];
			offset = 0;
		}
		StringBuilder builder = new StringBuilder().append(strings[3]).append(label).append("")
				.append(strings[2]);
		// For example state TAG_AUDIO, score 10 and penalty 3 give strings 3, 4 and 2, then 9,
		// then string 5, then 3.
		return builder.append(this.score - offset).append(strings[5]).append(this.penalty).toString();
	}
  // Decodes the XOR-obfuscated string table.
  static {
  	// Six entries, each built by XORing every char with a key picked by its index modulo 5 and
  	// interning the result.
  	String[] clinit = new String[6];
  	String cryptedConst = "";
  	char[] toCrypt = cryptedConst.toCharArray();
  	for (int i = 0, len = toCrypt.length; len > i; ++i) {
  	  toCrypt[i] = (char) (toCrypt[i] ^ (char) ( (i % 5) == 0 ? 92 :
  	    (i % 5) == 1 ? 53 :
  	    (i % 5) == 2 ? 5 :
  	    (i % 5) == 3 ? 59 : 44));
  	}
  	clinit[0] = new String(toCrypt).intern();
  	cryptedConst = "";
  	toCrypt = cryptedConst.toCharArray();
  	for (int i = 0, len = toCrypt.length; len > i; ++i) {
  	  toCrypt[i] = (char) (toCrypt[i] ^ (char) ( (i % 5) == 0 ? 92 :
  	    (i % 5) == 1 ? 53 :
  	    (i % 5) == 2 ? 5 :
  	    (i % 5) == 3 ? 59 : 44));
  	}
  	clinit[1] = new String(toCrypt).intern();
  	cryptedConst = "";
  	toCrypt = cryptedConst.toCharArray();
  	for (int i = 0, len = toCrypt.length; len > i; ++i) {
  	  toCrypt[i] = (char) (toCrypt[i] ^ (char) ( (i % 5) == 0 ? 92 :
  	    (i % 5) == 1 ? 53 :
  	    (i % 5) == 2 ? 5 :
  	    (i % 5) == 3 ? 59 : 44));
  	}
  	clinit[2] = new String(toCrypt).intern();
  	cryptedConst = "";
  	toCrypt = cryptedConst.toCharArray();
  	for (int i = 0, len = toCrypt.length; len > i; ++i) {
  	  toCrypt[i] = (char) (toCrypt[i] ^ (char) ( (i % 5) == 0 ? 92 :
  	    (i % 5) == 1 ? 53 :
  	    (i % 5) == 2 ? 5 :
  	    (i % 5) == 3 ? 59 : 44));
  	}
  	clinit[3] = new String(toCrypt).intern();
  	cryptedConst = "";
  	toCrypt = cryptedConst.toCharArray();
  	for (int i = 0, len = toCrypt.length; len > i; ++i) {
  	  toCrypt[i] = (char) (toCrypt[i] ^ (char) ( (i % 5) == 0 ? 92 :
  	    (i % 5) == 1 ? 53 :
  	    (i % 5) == 2 ? 5 :
  	    (i % 5) == 3 ? 59 : 44));
  	}
  	clinit[4] = new String(toCrypt).intern();
  	cryptedConst = "";
  	toCrypt = cryptedConst.toCharArray();
  	for (int i = 0, len = toCrypt.length; len > i; ++i) {
  	  toCrypt[i] = (char) (toCrypt[i] ^ (char) ( (i % 5) == 0 ? 92 :
  	    (i % 5) == 1 ? 53 :
  	    (i % 5) == 2 ? 5 :
  	    (i % 5) == 3 ? 59 : 44));
  	}
  	clinit[5] = new String(toCrypt).intern();
  	strings = clinit;
  }
}
