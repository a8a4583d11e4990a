package com.example.lejiaxueche.app.data.bean;

/**
 * Whether the user has evaluated (no field is read yet).
 */
public class EvaluateStateBean {
}
