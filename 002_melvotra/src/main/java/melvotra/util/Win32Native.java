/*
 * Stand-in for the native Windows proxy lookup: the proxy configuration is read from the
 * https_proxy or http_proxy environment variable ("http://host:port"), and applying it sets the
 * JVM's http and https proxy properties. No configuration leaves the properties as they are.
 */
package melvotra.util;

import java.net.URI;

public class Win32Native
{
	public static String getProxyConfig()
	{
		String proxy = System.getenv("https_proxy");
		return proxy != null ? proxy : System.getenv("http_proxy");
	}

	public static void setJVMDefaultProxyProps(String proxyConfig)
	{
		if (proxyConfig == null || proxyConfig.isEmpty())
		{
			return;
		}
		URI uri = URI.create(proxyConfig);
		for (String scheme : new String[] { "http", "https" })
		{
			System.setProperty(scheme + ".proxyHost", uri.getHost());
			System.setProperty(scheme + ".proxyPort", Integer.toString(uri.getPort() < 0 ? 80 : uri.getPort()));
		}
	}
}
