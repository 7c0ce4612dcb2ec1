/*
 * Read-only contract pairing a string name with a string value.
 */
package com.alvovik.taskdaily.domain.network.bean;

public interface NameValuePair {
	
    public String getName();
    public String getValue();  
    
}
