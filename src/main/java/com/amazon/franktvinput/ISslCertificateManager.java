/*
 * Declares getting and renewing the client certificate, setting the server certificate, validating
 * both, and deleting all certificates.
 */
package com.amazon.franktvinput;

public interface ISslCertificateManager {

	public String getClientCertificate();

	public String renewClientCertificate();

	public boolean setServerCertificate(String serverCert);

	public boolean validateServerAndClientCertificates();

	public boolean deleteAllCertificates();
}
