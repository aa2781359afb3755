/*
 * An empty public class with no fields or methods.
 */
package com.example.tridentmacbookpro.pickmelocals;

public class DataBindingTriggerClass {
}
