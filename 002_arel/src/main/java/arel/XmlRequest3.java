/*
 * Base for requests whose reply is an XML document. It builds its URL from one query string and
 * gathers streamed reply chunks in body. It parses them when the stream ends and routes the
 * outcome to requestComplite or onRequestError. The inherited strict flag changes when parsing
 * starts and which callback runs.
 */
package arel;

import org.w3c.dom.Document;

public abstract class XmlRequest3 extends Response {

    /**
     * handleDocument sets this flag and nothing resets it, so once set, isFinished stays true.
     */
    private boolean finished = false;

    // query string
    private String query = null;

    /**
     * Five strings are rebuilt at class load by the same five-key XOR cycle, ordered as error,
     * format, suffix, prefix and separator.
     */
    private static final String[] decoded;
    static {
        char[] dc = "".toCharArray();
        for (int i = 0,len= dc.length; i < len; i++) 
            switch (i % 5) {
            case 0:
                dc[i] ^= 0x7d;
                break;
            case 1:
                dc[i] ^= 0x4b;
                break;
            case 2:
                dc[i] ^= 0x08;
                break;
            case 3:
                dc[i] ^= 0x79;
                break;
            default:
                dc[i] ^= 0x45;
            }
        
        String error = new String(dc).intern();
        
        dc = "".toCharArray();
        for (int i = 0,len= dc.length; i < len; i++) 
            switch (i % 5) {
            case 0:
                dc[i] ^= 0x7d;
                break;
            case 1:
                dc[i] ^= 0x4b;
                break;
            case 2:
                dc[i] ^= 0x08;
                break;
            case 3:
                dc[i] ^= 0x79;
                break;
            default:
                dc[i] ^= 0x45;
            }
        
        String format = new String(dc).intern();
        
        dc = "".toCharArray();
        for (int i = 0,len= dc.length; i < len; i++) 
            switch (i % 5) {
            case 0:
                dc[i] ^= 0x7d;
                break;
            case 1:
                dc[i] ^= 0x4b;
                break;
            case 2:
                dc[i] ^= 0x08;
                break;
            case 3:
                dc[i] ^= 0x79;
                break;
            default:
                dc[i] ^= 0x45;
            }
        
        String suffix = new String(dc).intern();
        
        dc = "".toCharArray();
        for (int i = 0,len= dc.length; i < len; i++) 
            switch (i % 5) {
            case 0:
                dc[i] ^= 0x7d;
                break;
            case 1:
                dc[i] ^= 0x4b;
                break;
            case 2:
                dc[i] ^= 0x08;
                break;
            case 3:
                dc[i] ^= 0x79;
                break;
            default:
                dc[i] ^= 0x45;
            }
        
        String prefix = new String(dc).intern();
        
        dc = "".toCharArray();
        for (int i = 0,len= dc.length; i < len; i++) 
            switch (i % 5) {
            case 0:
                dc[i] ^= 0x7d;
                break;
            case 1:
                dc[i] ^= 0x4b;
                break;
            case 2:
                dc[i] ^= 0x08;
                break;
            case 3:
                dc[i] ^= 0x79;
                break;
            default:
                dc[i] ^= 0x45;
            }
        
        String separator = new String(dc).intern();
        
        decoded = new String[]{ error,format,suffix,prefix,separator};
    }

    /**
     * buildUrl later uses the separator twice.
     */
    public XmlRequest3(String query) {

        this.query = query;

        separator = decoded[4];
        prefix = decoded[3];
        suffix = decoded[2];
    }

    public void handleDocument(Document doc) throws Exception {
        
        // Strict mode always sets finished; non-strict mode sets it only when check(doc) is false,
        // so non-strict with check true leaves it false.
        if ((!strict && !check(doc)) || strict){
            finished = true;
        }

    }

    public boolean isFinished() {

        return finished;
    }

    public String describeState() {

        return describe();
    }

    @Override
    public void onResponse(int code, String data) {

        // In non-strict mode, a negative code before any connection fails the request with the
        // first decoded message.
        if (!strict && code < 0 && !connected) {
            failed = true;
            onRequestError(new Exception(decoded[0]));
            pending = null;
            return;
        }

        // Only codes 2 and 3 act; negative codes once connected or in strict mode, and all other
        // codes, are ignored.
        switch (code) {

            case 2:
                // Non-strict mode waits for code 3 before parsing, while strict mode parses the
                // partial body after every chunk.
                body += data;
                if (!strict) {
                    break;
                }
                // falls through

            case 3:
                connected = true;
                failed = false;

                try {
                    Document doc = parse(body);

                    // Here check returning true means failure, and a null document skips both
                    // check and handleDocument but still counts as success below.
                    if (!strict) {
                        if (doc != null) {
                            failed = check(doc);
                            if (!failed) {
                                handleDocument(doc);
                            }
                        }
                    } else {
                        handleDocument(doc);
                    }
                } catch (Exception e) {                  
                        // A parse or handler exception ends the request here, skipping the
                        // completion step.
                        failed = true;
                        onRequestError(e);
                        pending = null;   
                        return;
                }

                // requestComplite runs only in non-strict mode with failed false; every other path
                // reports describe() through onRequestError.
                if (!strict && !failed){
                        
                    requestComplite(this);
                    
                }else{
                    
                    onRequestError(new Exception(describe()));
                    
                }
                
                pending = null;
                
                break;
               
        }
    }

    @Override
    protected String buildUrl() {

        // The format receives the separator, the encoded query and the separator again.
        return String.format(decoded[1], separator, encode(query), separator);
    }
}
