/*
 * Empty class.
 */
package com.prilatec.hegamp;

public class DataBindingTriggerClass {
}
