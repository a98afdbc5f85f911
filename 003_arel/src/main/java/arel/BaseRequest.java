package arel;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import os.io.OSWebSocket;
import os.io.OSWebSoapRequestListener;

/**
 * The base of every request to the web service in this part: a {@link ProxyConnection} gives it
 * the open web-service socket ({@link #setSocket}), {@link #prepare} readies it and the socket
 * posts its call ({@link #getRequestParameters}: the call's name, its namespace, its arguments)
 * and hands the reply to {@link #onWebSoapRequestResult}: status 2 with each piece, 3 when the
 * reply is complete, a status below 0 when it failed. A subclass parses the reply and ends in
 * the request's result or its error.
 * <p>
 * The subclasses name the result and the error each in their own words: every name the result
 * goes under ({@code onResult}, {@code onComplete}, {@code onSuccess}, {@code onResponse}, ...)
 * reaches the one a subclass overrides, once; likewise for the error ({@code onError},
 * {@code onFailure}, ...).
 */
public abstract class BaseRequest implements OSWebSoapRequestListener {

	// flags the subclasses test on their alternative branches; never set
	public static int flowState = 0;
	public static int skipFlag = 0;
	public static int controlFlag = 0;

	// the reply as the subclasses gather it, each under its own name
	protected String response = "";
	protected String responseBuffer = "";
	protected String responseText = "";

	protected boolean completed = false;
	protected boolean responseComplete = false;
	protected boolean failed = false;

	/** The socket the request runs over; a subclass drops its reference, each under its own name. */
	protected OSWebSocket handler = null;
	protected OSWebSocket callback = null;
	protected OSWebSocket pending = null;
	protected OSWebSocket pendingCall = null;

	// the call as the subclasses name it: its name and namespace first, then its arguments
	protected String[] requestValues = null;
	protected String[] headers = null;
	protected String[] parameters = null;
	protected String[] params = null;
	protected String serviceUrl = null;
	protected String soapAction = null;
	protected String headerName = null;
	protected String headerValue = null;
	protected String methodName = null;
	protected String serviceName = null;

	private Object owner = null;
	private Object listener = null;
	private String errorMessage = null;
	private int errorCode = 0;
	private boolean delivering = false;
	private boolean reportingError = false;

	public BaseRequest() {
	}

	// ------------------------------------------------------------------ the exchange

	/** The kind of call, as the web-service socket tells them apart. */
	public int getRequestType() {
		return 0;
	}

	/**
	 * The reply: gathered piece by piece, then parsed; a fault ends in the error, any other reply
	 * gives the request's values ({@link #parseReply}) and ends in the result.
	 */
	public void onWebSoapRequestResult(int status, String text) {
		if (status < 0) {
			if (!completed) {
				failed = true;
				onError(new NetworkException());
				finish();
			}
			return;
		}
		if (status == 2) {
			responseText += text;
			return;
		}
		if (status != 3)
			return;
		completed = true;
		try {
			Document document = parseXml(responseText);
			failed = checkError(document);
			if (!failed)
				parseReply(document);
		} catch (Exception e) {
			failed = true;
		}
		finish();
		if (failed)
			onError(new Exception(getErrorMessage()));
		else
			deliver(this);
	}

	/** Takes the request's values from a reply that is no fault (null when the reply was empty). */
	protected void parseReply(Document document) throws Exception {
	}

	/** A call's parameters: its name and namespace (the subclass's), then its arguments. */
	protected String[] call(String[] arguments) {
		String[] call = new String[arguments.length + 2];
		call[0] = methodName;
		call[1] = serviceName;
		System.arraycopy(arguments, 0, call, 2, arguments.length);
		return call;
	}

	public String[] getRequestParameters() {
		String[][] names = { requestValues, headers, parameters, params };
		for (int i = 0; i < names.length; i++)
			if (names[i] != null)
				return names[i];
		return new String[0];
	}

	public void setSocket(OSWebSocket socket) {
		handler = callback = pending = pendingCall = socket;
	}

	/** Readies the request for a new exchange. */
	public void prepare() {
		response = responseBuffer = responseText = "";
		completed = responseComplete = failed = false;
		errorMessage = null;
		errorCode = 0;
	}

	/** Drops the request's socket once its reply is handled. */
	protected void finish() {
		handler = callback = pending = pendingCall = null;
	}

	protected void finishRequest() {
		finish();
	}

	/** The request could not be sent: it fails with the error given. */
	public void fail(Exception e) {
		failed = true;
		onError(e);
	}

	/** The request could not be run at all. */
	public void onFailure() {
		fail(new NetworkException());
	}

	// ------------------------------------------------------------------ the result, under each of its names

	/** Hands the result to the name the subclass listens under. */
	private void deliver(BaseRequest request) {
		if (delivering)
			return;
		delivering = true;
		try {
			onResult(request);
			onComplete(request);
			onSuccess(request);
			onResponse(request);
			onMessage(request);
			onFinished(request);
			onFinish(request);
			showWindow(request);
			handleResult(request);
			onRequestReplaced(request);
		} finally {
			delivering = false;
		}
	}

	public void onResult(BaseRequest request) {
		deliver(request);
	}

	public void onComplete(BaseRequest request) {
		deliver(request);
	}

	public void onSuccess(BaseRequest request) {
		deliver(request);
	}

	public void onResponse(BaseRequest request) {
		deliver(request);
	}

	public void onMessage(BaseRequest request) {
		deliver(request);
	}

	public void onFinished(BaseRequest request) {
		deliver(request);
	}

	public void onFinish(BaseRequest request) {
		deliver(request);
	}

	public void showWindow(BaseRequest request) {
		deliver(request);
	}

	public void handleResult(BaseRequest request) {
		deliver(request);
	}

	public void onRequestReplaced(BaseRequest request) {
		deliver(request);
	}

	protected void notifySuccess(BaseRequest request) {
		deliver(request);
	}

	protected void reportResult(BaseRequest request) {
		deliver(request);
	}

	// ------------------------------------------------------------------ the error, under each of its names

	/** Hands the error to the name the subclass listens under. */
	private void report(Exception e) {
		if (reportingError)
			return;
		reportingError = true;
		try {
			onError(e);
			onFailure(e);
			onFailed(e);
			handleError(e);
		} finally {
			reportingError = false;
		}
	}

	public void onError(Exception e) {
		report(e);
	}

	public void onFailure(Exception e) {
		report(e);
	}

	public void onFailed(Exception e) {
		report(e);
	}

	public void handleError(Exception e) {
		report(e);
	}

	protected void notifyError(Exception e) {
		report(e);
	}

	protected void reportError(Exception e) {
		report(e);
	}

	// ------------------------------------------------------------------ the reply

	public Document parseXml(String text) throws Exception {
		if (text == null || text.trim().length() == 0)
			return null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text.trim())));
	}

	protected Document parseDocument(String text) throws Exception {
		return parseXml(text);
	}

	protected Document loadXml(String text) throws Exception {
		return parseXml(text);
	}

	/** Whether the reply is a fault: a SOAP fault, whose text becomes the error message. */
	public boolean checkError(Document document) {
		if (document == null)
			return false;
		NodeList faults = document.getElementsByTagNameNS("*", "Fault");
		if (faults.getLength() == 0)
			return false;
		Element fault = (Element)faults.item(0);
		NodeList text = fault.getElementsByTagName("faultstring");
		errorMessage = text.getLength() > 0 ? text.item(0).getTextContent() : fault.getTextContent();
		NodeList code = fault.getElementsByTagName("faultcode");
		try {
			String value = code.getLength() > 0 ? code.item(0).getTextContent().trim() : "";
			errorCode = Integer.parseInt(value.substring(value.lastIndexOf(':') + 1));
		} catch (Exception e) {
			errorCode = -1;
		}
		return true;
	}

	protected boolean hasFault(Document document) {
		return checkError(document);
	}

	protected boolean parseResult(Document document) {
		return checkError(document);
	}

	/** The text of the reply's first element of that name, or null. */
	protected static String valueOf(Document document, String name) {
		if (document == null)
			return null;
		NodeList list = document.getElementsByTagNameNS("*", name);
		return list.getLength() == 0 ? null : list.item(0).getTextContent();
	}

	/** The texts of the reply's elements of that name, in order. */
	protected static java.util.ArrayList valuesOf(Document document, String name) {
		java.util.ArrayList values = new java.util.ArrayList();
		if (document == null)
			return values;
		NodeList list = document.getElementsByTagNameNS("*", name);
		for (int i = 0; i < list.getLength(); i++)
			values.add(list.item(i).getTextContent());
		return values;
	}

	public boolean hasError() {
		return failed;
	}

	public boolean isError() {
		return hasError();
	}

	public boolean isFailed() {
		return hasError();
	}

	public boolean isComplete() {
		return completed || responseComplete;
	}

	public boolean isFinished() {
		return isComplete();
	}

	public boolean isSuccess() {
		return isComplete() && !failed;
	}

	public boolean isSuccessful() {
		return isSuccess();
	}

	public String getErrorMessage() {
		return errorMessage == null ? "" : errorMessage;
	}

	public String getResponseMessage() {
		return getErrorMessage();
	}

	public String getErrorText() {
		return getErrorMessage();
	}

	public String getMessage() {
		return getErrorMessage();
	}

	public int getErrorCode() {
		return errorCode;
	}

	/** The reply's text. */
	public Object getResult() {
		return responseText.length() > 0 ? responseText : responseBuffer.length() > 0 ? responseBuffer : response;
	}

	// ------------------------------------------------------------------ what rides along

	public void setOwner(Object owner) {
		this.owner = owner;
	}

	public Object getOwner() {
		return owner;
	}

	/** The owner, as the subclasses that call it their context, host, target or window ask for it. */
	public Object getContext() {
		return owner;
	}

	public Object getHost() {
		return owner;
	}

	public Object getTarget() {
		return owner;
	}

	public Object getComponent() {
		return owner;
	}

	public Object getWindow() {
		return owner;
	}

	public Object getTask() {
		return owner;
	}

	public void setListener(Object listener) {
		this.listener = listener;
	}

	public Object getListener() {
		return listener;
	}

	public Object getCallback() {
		return listener;
	}
}
