package com.selroria.core.model;

/** Marker for anything a subject viewer can show. */
public interface SubjectModel {
}
