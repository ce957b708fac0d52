/*
 * Subclasses Capacitor's BridgeActivity with no overrides, so all inherited behavior runs
 * unchanged.
 */
package com.jaldetra.pms;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
