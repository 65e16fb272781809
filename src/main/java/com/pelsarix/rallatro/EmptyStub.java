/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.pelsarix.rallatro;

public final class EmptyStub {}
