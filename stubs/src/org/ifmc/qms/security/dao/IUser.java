// Stand-in for the QMS framework.
package org.ifmc.qms.security.dao;

public interface IUser {

	String getName();
}
