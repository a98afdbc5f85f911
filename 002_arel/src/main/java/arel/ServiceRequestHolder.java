/*
 * Pairs a ConnectionLog request with a string key and the owning ConnectionFactory, and exposes
 * the request and the key through getters.
 */
package arel;

public class ServiceRequestHolder {

	ConnectionLog request = null;
	String key = null;
	final ConnectionFactory owner;

	public ServiceRequestHolder(ConnectionFactory owner, ConnectionLog request, String key) {
		this.owner = owner;
		this.request = request;
		this.key = key;
	}

	public ConnectionLog getRequest() {
		return this.request;
	}

	public String getKey() {
		return this.key;
	}
}
