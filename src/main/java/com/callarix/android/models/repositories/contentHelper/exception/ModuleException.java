/*
 * Checked exception that keeps the CodedResource of CatalogModel it was built with; it has no
 * message and no cause.
 */
package com.callarix.android.models.repositories.contentHelper.exception;

import app.util.CodedResource;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;

public class ModuleException extends Exception {
    private final CodedResource<CatalogModel> catalog;

    public ModuleException(CodedResource<CatalogModel> catalog) {
        super();
        this.catalog = catalog;
    }

}
