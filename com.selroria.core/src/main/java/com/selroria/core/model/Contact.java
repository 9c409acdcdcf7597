package com.selroria.core.model;

/** A contact of the model. */
public class Contact extends ContactEntity {
}
