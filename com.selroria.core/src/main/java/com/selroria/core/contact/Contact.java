package com.selroria.core.contact;

/** The contact object that ContactServices creates; one object serves every view. */
public class Contact extends com.selroria.core.model.Contact {
}
