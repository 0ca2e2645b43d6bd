/*
 * Adds nothing to Properties; it gives the settings passed to services and DAOs their own type.
 */
package com.ch.config;

import java.util.Properties;

public class ConfigProperties extends Properties {
}
