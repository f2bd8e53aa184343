package com.taldania.ishare.retrofit.bean;

/**
 * Reply of logout; nothing reads it.
 */
public class Login {
}
