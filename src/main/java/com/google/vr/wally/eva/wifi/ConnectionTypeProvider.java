/*
 * An empty class with no members.
 */
package com.google.vr.wally.eva.wifi;

public class ConnectionTypeProvider {

}
