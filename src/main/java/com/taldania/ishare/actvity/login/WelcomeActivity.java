/*
 * Declares a public class with no fields, methods or superclass.
 */
package com.taldania.ishare.actvity.login;

public class WelcomeActivity{

    }
