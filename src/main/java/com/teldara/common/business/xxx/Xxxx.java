/*
 * An empty public class that declares no fields or methods.
 */
package com.teldara.common.business.xxx;

public class Xxxx {
}
