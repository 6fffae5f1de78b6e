// Stand-in for the EngageLab MTPush SDK (com.engagelab.privates): a wake-up message.
package com.engagelab.privates.core.api;

public class WakeMessage {
}
