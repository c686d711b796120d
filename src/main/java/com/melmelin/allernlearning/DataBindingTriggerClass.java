package com.melmelin.allernlearning;

/**
 * Empty class that triggers data binding generation in this module.
 */
public class DataBindingTriggerClass {}
