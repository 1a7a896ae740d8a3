/*
 * Lists what a screen can ask of its host: run work behind a permission check, pick a picture and
 * share an image file.
 */
package com.dorreto.writeonphotos.phototexteditor.base;

import java.util.concurrent.Callable;

public interface IAction {
    void askPermission(Callable<Void> callable, String... permissions) throws Exception;
    void selectPictureInStorage();
    void shareImage(String pathFile);
}
