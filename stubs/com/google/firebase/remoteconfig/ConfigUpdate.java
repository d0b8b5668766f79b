// Stand-in for a config update (type only).
package com.google.firebase.remoteconfig;

public class ConfigUpdate {}
