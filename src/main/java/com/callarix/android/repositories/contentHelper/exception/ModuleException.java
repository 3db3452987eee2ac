/*
 * Checked exception that keeps the catalog ResultWrapper passed to its constructor; the
 * constructor sets no message or cause.
 */
package com.callarix.android.repositories.contentHelper.exception;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;

import app.util3.ResultWrapper;

public class ModuleException extends Exception {

    private final ResultWrapper<CatalogModel> catalogs;

    public ModuleException(ResultWrapper<CatalogModel> errorCatalogModelResultWrapper){
        catalogs = errorCatalogModelResultWrapper;
    }
}
