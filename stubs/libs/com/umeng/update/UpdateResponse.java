// Stand-in for the Umeng update SDK's UpdateResponse: an opaque answer passed to the listener
// (the stand-in check never finds an update, so it is never filled).
package com.umeng.update;

/**
 * Empty here, unlike Umeng's class, which carries the offered update's details, such as its
 * version.
 */
public class UpdateResponse {
}
