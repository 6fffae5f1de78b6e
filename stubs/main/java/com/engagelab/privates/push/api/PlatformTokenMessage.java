// Stand-in for the EngageLab MTPush SDK (com.engagelab.privates): a push message of its kind.
package com.engagelab.privates.push.api;

public class PlatformTokenMessage {
}
