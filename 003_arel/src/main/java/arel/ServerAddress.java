/*
 * Keeps the id up to its first slash as the host, so "a.b/x/y" gives "a.b"; a null id throws.
 */
package arel;

public class ServerAddress extends NamedRecord2 {
    private String host = null;
    public ServerAddress(String id) {
        super(18, "");
        host = id;
        if(host.indexOf("/")!=-1) {
            host = host.substring(0, host.indexOf("/"));
        }
    }
    public String getHost() {
        return host;
    }
}
