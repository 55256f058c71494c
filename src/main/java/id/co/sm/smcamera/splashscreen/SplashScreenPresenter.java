/*
 * Runs the splash screen's startup chain: checkStorage asks the folder manager to check storage, a
 * ready result starts root folder creation, a created root starts the access check, and the access
 * outcome sends the view to the dashboard, profile, move or login screen. A storage error or a
 * failed root creation ends the chain and shows a message or privacy dialog instead. Each view
 * call is skipped once detachView has cleared the view, so callbacks that arrive after detach do
 * nothing.
 */
package id.co.sm.smcamera.splashscreen;

import id.co.sm.smcamera.folder.FolderContract;
import id.co.sm.smcamera.folder.FolderManager;

public class SplashScreenPresenter
        implements
        FolderContract.Callbacks.CreateRootCallback,
        FolderContract.Callbacks.StorageCheckCallback,
        SplashContract.SplashPresenter.PermissionView {
    /**
     * folderManager and splashPresenter stay null until the members injector runs after
     * construction, so the chain must not start before then.
     */
    FolderManager folderManager;
    SplashContract.SplashView view;
    SplashPresenter splashPresenter;

    /**
     * Only the view is set here, so calls that use folderManager or splashPresenter are unsafe
     * until injection has run.
     */
    SplashScreenPresenter(
            SplashContract.SplashView view
    ) {
        this.view = view;
    }

    public void checkStorage() {
        folderManager.checkStorage(this);
    }

    public void createRootFolder() {
        folderManager.createRootFolder(this);
    }

    public void checkAccess() {
        splashPresenter.checkAccess(this);
    }

    /**
     * Callbacks may still arrive after this, which is why each one checks the view for null first.
     */
    public void detachView() {
        view = null;
    }

    @Override
    public void onAccessGranted() {
        if (view != null) {
            view.openDashboard();
        }
    }

    @Override
    public void onProfileIncomplete() {
        if (view != null) {
            view.openProfile();
        }
    }

    @Override
    public void onPicturesToMove() {
        if (view != null) {
            view.openMove();
        }
    }

    @Override
    public void onLoggedOut() {
        if (view != null) {
            view.openLogin();
        }
    }

    @Override
    public void onRootCreated(String rootPathFull) {
        // The path is not used; reaching this point only means the chain can go on to the access
        // check.
        checkAccess();
    }

    @Override
    public void onRootCreateFailed(String errorMsg) {
        if (view != null) {
            view.showPrivacyDialog(errorMsg);
        }
    }

    // Storage is available, so the root folder can be created next.
    @Override
    public void onStorageReady() {
        createRootFolder();
    }

    @Override
    public void onStorageError(String errorMsg) {
        if (view != null) {
            view.showInformation(errorMsg);
        }
    }
}
