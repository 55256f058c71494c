/*
 * Shows the photos recorded for one outlet under one P2 program, grouped by week and date, and
 * adds new photos from the camera or the gallery. onCreate reads the outlet and P2 parcelables
 * from the intent, injects its collaborators, and wires two spinners whose selections drive
 * presenter.loadDate. The presenter reports back through the GaleryView methods: showFolders fills
 * the week and date lists, showImages and showImageMessage switch between the grid and a warning
 * label, and showLoading and hideLoading drive one progress dialog. A captured or picked image is
 * resized into a folder path built from the user, program, outlet, current week and today; the
 * presenter then records the documentation and reloads today's images. Tapping a grid item opens
 * FullScreenActivity with the chosen week, date and the current URL list.
 */
package id.co.sm.smcamera.galeryoutlet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.core.model.WeekDateGroup;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.galeryoutletfullscreen.FullScreenActivity;
import id.co.sm.smcamera.outletList.OutletListActivity;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.ImageResizer;
import id.co.sm.smcamera.util.LocaleHelper;
import id.co.sm.smcamera.util.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One object plays three roles: click listener for the add-photo button, item listener for the
 * grid adapter, and the view the presenter calls back into.
 */
public class GaleryOutletActivity extends BaseActivity implements View.OnClickListener,
        GaleryOutletContract.ItemClickListener, GaleryOutletContract.GaleryView {
    private FloatingActionButton fab;
    private CoordinatorLayout mainContent;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private TextView warningLabel;
    private Spinner weekSpinner;

    GaleryOutletAdapter adapter;
    private Spinner dateSpinner;
    private LinearLayout weekDateLayout;

    AppPreferences preferences;
    GaleryOutletPresenter presenter;
    DatabaseHandler databaseHandler;
    ImageResizer imageResizer;

    private Outlet outlet = new Outlet();
    private P2Model p2Info = new P2Model();
    User user;
    /**
     * Handed to the module before injection, then reassigned by showImages to the presenter's
     * list. onItemClick casts it to ArrayList for the intent extra, so any list passed to
     * showImages must be an ArrayList.
     */
    private List<String> photoUrls;
    /**
     * Folder groups from the last showFolders call. While this is empty, onItemClick ignores the
     * spinners and uses the current week and today instead.
     */
    List<WeekDateGroup> weekDates;
    List<String> weekItems;
    List<String> dateItems;
    ArrayAdapter<String> weekAdapter;
    ArrayAdapter<String> dateAdapter;
    private Snackbar snackbar;
    private ProgressDialog progressDialog;
    /**
     * File Uri of the source image that onActivityResult resizes: the camera temp file or the
     * picked gallery file. It is kept in the saved state because the activity can be recreated
     * while the camera app is in front.
     */
    private Uri photoUri;
    String currentPhotoPath;
    private String selectedWeek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galery_outlet);

        // These lists must exist before injection, because photoUrls goes into the module.
        // weekItems and dateItems also become the backing lists of the two ArrayAdapters below, so
        // clearing an adapter and clearing its list act on the same data.
        photoUrls = new ArrayList<>();
        weekDates = new ArrayList<>();
        weekItems = new ArrayList<>();
        dateItems = new ArrayList<>();

        // The keys "outletModel" and "P2Parcelable" are the same ones onItemClick and
        // onBackPressed use when they pass these objects on.
        outlet = getIntent().getParcelableExtra("outletModel");
        p2Info = getIntent().getParcelableExtra("P2Parcelable");

        // Injection runs before any view setup so that presenter, adapter, preferences,
        // databaseHandler and imageResizer are set before first use.
        GaleryOutletComponent.builder()
                .setAppComponent(((App) getApplicationContext()).getAppComponent())
                .setModule(new GaleryOutletModule(this, outlet, p2Info, photoUrls, this))
                .build()
                .injectInto(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        warningLabel = (TextView) findViewById(R.id.warning_label);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        weekDateLayout = (LinearLayout) findViewById(R.id.weekdate);
        weekSpinner = (Spinner) findViewById(R.id.week);
        dateSpinner = (Spinner) findViewById(R.id.date);
        weekAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item_white, weekItems);
        weekAdapter.setDropDownViewResource(R.layout.spinner_item2);
        weekSpinner.setAdapter(weekAdapter);
        // On a week pick, the date list is rebuilt from the group whose week number equals the
        // label, and the last date is selected. That date label, read as "d MMM yy" with
        // Indonesian month names, is reformatted to dd-MM-yyyy for loadDate. The day becomes
        // zero-padded, and the two-digit year is resolved to four digits relative to the current
        // date.
        weekSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedWeek = parent.getSelectedItem().toString();
                dateAdapter.clear();
                dateItems.clear();
                if (weekDates.size() > 0) {
                    for (WeekDateGroup weekdate : weekDates) {
                        // The label is parsed with Integer.valueOf and compared as an int, so week
                        // labels must be plain numbers or a NumberFormatException is thrown.
                        if (weekdate.getWeek() == Integer.valueOf(weekSpinner.getSelectedItem().toString())) {
                            for (String date : weekdate.getDates()) {
                                dateItems.add(date);
                            }
                        }
                    }
                }
                dateAdapter.notifyDataSetChanged();
                dateSpinner.setSelection(dateItems.size() - 1);
                dateSpinner.getSelectedItem();

                Date parseDate = null;
                try {
                    parseDate = new SimpleDateFormat("d MMM yy", new Locale("in", "ID")).parse(dateSpinner.getSelectedItem().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
                String formattedDate = outputFormat.format(parseDate);
                // The week goes to the presenter as its label text, and the date in the dd-MM-yyyy
                // form that createOutputFile also uses for folder names.
                presenter.loadDate(weekSpinner.getSelectedItem().toString(), formattedDate);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // dateAdapter is assigned after the week listener is registered. The listener reads it
        // only when a selection event arrives, which happens after onCreate has finished.
        dateAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item_white, dateItems);
        dateAdapter.setDropDownViewResource(R.layout.spinner_item2);
        dateSpinner.setAdapter(dateAdapter);
        // A date pick keeps the week spinner's current value and reloads images for the newly
        // chosen date, using the same parse and reformat steps as the week listener.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Date parseDate = null;
                try {
                    parseDate = new SimpleDateFormat("d MMM yy", new Locale("in", "ID")).parse(parent.getSelectedItem().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
                String formattedDate = outputFormat.format(parseDate);
                presenter.loadDate(weekSpinner.getSelectedItem().toString(), formattedDate);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two-column grid; the adapter was injected above and receives its paths later through
        // showImages.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        // One dialog is reused by every showLoading and hideLoading pair.
        progressDialog = new ProgressDialog(this);
        getSupportActionBar().setTitle(outlet.getName().toUpperCase(new Locale("in", "ID")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the camera, the gallery picker or
        // FullScreenActivity, so the lists reflect files added meanwhile.
        presenter.loadToday();
        presenter.loadFolders();
    }

    @Override
    protected void onDestroy() {
        // The presenter lets go of this view before the activity is torn down, so late presenter
        // callbacks do not reach a destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        progressDialog.setTitle(getResources().getString(R.string.in_progress));
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot dismiss it while the presenter is still loading; only
        // hideLoading closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showImages(List<String> images) {
        photoUrls = images;
        adapter.setImagePaths(photoUrls);
        adapter.notifyDataSetChanged();
        warningLabel.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showImageMessage(String message) {
        warningLabel.setText(message);
        warningLabel.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showFolders(List<WeekDateGroup> folders) {
        weekDateLayout.setVisibility(View.VISIBLE);
        weekDates = folders;
        weekAdapter.clear();
        weekItems.clear();
        if (folders.size() > 0) {
            for (WeekDateGroup weekdate : folders) {
                weekItems.add(String.valueOf(weekdate.getWeek()));
                // Sorting after each add leaves the same final order as one sort after the loop.
                Collections.sort(weekItems);
            }
        }

        weekAdapter.notifyDataSetChanged();
        weekSpinner.setSelection(weekItems.size() - 1);
        // setSelection takes effect at once, so the getSelectedItem call on the next loop reads
        // the week that was just chosen.
        weekSpinner.getSelectedItem();
        dateAdapter.clear();
        dateItems.clear();
        // Same date-filling step as the week listener, run here directly so the date spinner is
        // filled even before any selection event fires.
        if (folders.size() > 0) {
            for (WeekDateGroup weekdate : folders) {
                if (weekdate.getWeek() == Integer.valueOf(weekSpinner.getSelectedItem().toString())) {
                    for (String date : weekdate.getDates()) {
                        dateItems.add(date);
                    }
                }
            }
        }

        dateAdapter.notifyDataSetChanged();
        dateSpinner.setSelection(dateItems.size() - 1);
        dateSpinner.getSelectedItem();
    }

    @Override
    public void showFolderMessage(String message) {
        // When the presenter has no folders to show, the week and date row is hidden.
        weekDateLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, which opens the outlet list
            // instead of simply closing this screen.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys "file_uri" and "outlet" are the ones read back in onRestoreInstanceState.
        outState.putParcelable("file_uri", photoUri);
        outState.putParcelable("outlet", outlet);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("file_uri");
        outlet = savedInstanceState.getParcelable("outlet");
    }

    @Override
    public void onClick(View view) {
        // The dialog's option indexes are 0 for taking a photo, 1 for choosing from the gallery
        // and 2 for cancel, matching the cases of the switch below.
        final CharSequence[] items = {getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_from_gallery),
                getResources().getString(android.R.string.cancel)};
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.add_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        dispatchTakePicture();
                        dialog.dismiss();
                        break;
                    case 1:
                        pickFromGallery();
                        dialog.dismiss();
                        break;
                    default:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Creates an empty .jpg in the app's own Pictures folder for the camera to write into.
     * createTempFile inserts random characters between the prefix and suffix, so two calls within
     * the same second still get different files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("in", "ID")).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Runs only when some app handles image capture. The camera receives a content Uri from
     * FileProvider, while photoUri keeps the plain file Uri, because onActivityResult needs a
     * filesystem path to resize.
     */
    private void dispatchTakePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                photoUri = Uri.fromFile(photoFile);
            } catch (IOException ex) {
                ex.getMessage();
                Crashlytics.logException(ex);
            }

            // If createImageFile failed, the error has already been logged and no camera is
            // launched.
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "id.co.sm.fileprovider",
                        photoFile);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // Every activity that can handle the capture intent is granted read and write
                // access to the content Uri, since any of them may end up writing the photo.
                for (ResolveInfo resolveInfo : resInfoList) {
                    grantUriPermission(resolveInfo.activityInfo.packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 0 selects the camera branch in onActivityResult.
                startActivityForResult(takePictureIntent, 0);
            }
        }
    }

    private void pickFromGallery() {
        // Request code 1 selects the gallery branch in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    // Target file: storage root / user levels / P2 / outlet / current week / today / IMG_<timestamp>.jpg
    private File createOutputFile() {
        // The user is read again from preferences on each call. If no user is stored, null is
        // returned.
        user = preferences.getUser();
        File file = null;
        if (user != null) {
            SimpleDateFormat folderDateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
            Date folderDate = new Date();
            String folderByDate = folderDateFormat.format(folderDate);
            // Folder levels in order: channel_territory, district_username, P2 number_program_brand,
            // outlet name_address, current week, then today as dd-MM-yyyy. These folders are only named
            // here, not created.
            String baseFolderPath = getStoragePath() + user.getChannel() + "_" + user.getTerritory() + "/";
            String areaFolderPath =  baseFolderPath + user.getDistrict() + "_" + user.getUsername() + "/";
            String regionFolderPath = areaFolderPath + p2Info.getNumber() + "_" + p2Info.getProgram() + "_" + p2Info.getBrand() + "/";
            String distFolderPath = regionFolderPath + outlet.getName() + "_" + outlet.getAddress() + "/";
            // The week comes from the database handler and the date from the clock, so a new photo
            // is always filed under the current week and today, whatever the spinners show.
            String weekFolderPath = distFolderPath + databaseHandler.getCurrentWeek() + "/";
            String dateFolderPath = weekFolderPath + folderByDate + "/";
            File autoCreateFolder = new File(dateFolderPath);
            SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyMMdd_HHmmss", new Locale("in", "ID"));
            // The file name is IMG_ followed by a timestamp and .jpg, placed directly inside the
            // date folder path.
            String fileName = "IMG_" + fileNameFormat.format(new Date()) + ".jpg";
            file = new File(autoCreateFolder.getPath() + File.separator + fileName);
        }
        return file;
    }

    // Root folder on the internal or the external SD card, depending on the storage preference.
    private String getStoragePath() {
        Map<String, File> externalLocations = StorageUtils.getSdCardVolumes();
        File sdCard = null;
        if (preferences.getInternalStorage()) {
            sdCard = externalLocations.get("sdCard");
            sdCard = new File(sdCard, "/SMCamera/");
        } else {
            sdCard = externalLocations.get("externalSdCard");
            sdCard = new File(sdCard, "/SMCamera/");
        }
        return sdCard.getAbsolutePath() + "/";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case RESULT_OK:
                        try {
                            // The image at photoUri is scaled within the stored maximum height and
                            // width and written to the output path. A failure is logged, but the
                            // documentation is still recorded and today's list is reloaded below.
                            if (photoUri != null) {
                                Uri pictureUri = Uri.fromFile(createOutputFile());
                                imageResizer.resizeAndSave(photoUri.getPath(), pictureUri.getPath(), preferences.getMaxHeight(), preferences.getMaxWidth());
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                            ex.getMessage();
                        }

                        // Order matters here: the documentation is recorded first, then the cache
                        // is cleared so that loadToday rereads the folder contents.
                        presenter.addDocumentation(outlet);
                        presenter.clearCache();
                        presenter.loadToday();
                        break;
                    case RESULT_CANCELED:
                        snackbar = Snackbar.make(mainContent, getResources().getString(R.string.cancelled), Snackbar.LENGTH_LONG);
                        snackbar.show();

                        break;
                    default:
                        snackbar = Snackbar.make(mainContent, getResources().getString(R.string.capture_failed), Snackbar.LENGTH_LONG);
                        snackbar.show();
                        break;
                }
                break;
            case 1:
                switch (resultCode) {
                    case RESULT_OK:
                        try {
                            // The picked content Uri is turned into a file path through the
                            // MediaStore DATA column, and photoUri then points at that file. A
                            // missing intent, row or column throws inside the try and is only
                            // logged.
                            Uri selectedImage = data.getData();
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            String picturePath = cursor.getString(columnIndex);
                            cursor.close();
                            photoUri = Uri.fromFile(new File(picturePath));
                            Uri pictureUri = Uri.fromFile(createOutputFile());
                            imageResizer.resizeAndSave(photoUri.getPath(), pictureUri.getPath(), preferences.getMaxHeight(), preferences.getMaxWidth());
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                            ex.getMessage();
                        }

                        presenter.addDocumentation(outlet);
                        presenter.loadToday();
                        break;
                    case RESULT_CANCELED:
                        snackbar = Snackbar.make(mainContent, getResources().getString(R.string.cancelled), Snackbar.LENGTH_LONG);
                        snackbar.show();
                        break;
                    default:
                        snackbar = Snackbar.make(mainContent, getResources().getString(R.string.galery_failed), Snackbar.LENGTH_LONG);
                        snackbar.show();
                        break;
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        int week = databaseHandler.getCurrentWeek();
        SimpleDateFormat folderDateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
        Date folderDate = new Date();
        String folderByDate = folderDateFormat.format(folderDate);
        String date = folderByDate;
        if (weekDates.size() > 0) {
            week = Integer.valueOf(weekSpinner.getSelectedItem().toString());
            // The spinner value is the "d MMM yy" label; FullScreenActivity gets it as dd-MM-yyyy,
            // the form the documentation rows are stored in.
            try {
                date = folderDateFormat.format(new SimpleDateFormat("d MMM yy", new Locale("in", "ID")).parse(dateSpinner.getSelectedItem().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // This is the tapped item's position in the adapter. FullScreenActivity uses it as the
        // start index into the "url" list sent with it.
        int itemPosition = recyclerView.getChildAdapterPosition(view);
        Intent fullScreenIntent = new Intent(this, FullScreenActivity.class);
        fullScreenIntent.putExtra("week", week);
        fullScreenIntent.putExtra("date", date);
        fullScreenIntent.putExtra("outletModel", outlet);
        fullScreenIntent.putExtra("P2Parcelable", p2Info);
        fullScreenIntent.putStringArrayListExtra("url", (ArrayList<String>) photoUrls);
        fullScreenIntent.putExtra("position", itemPosition);
        android.support.v4.content.ContextCompat.startActivity(GaleryOutletActivity.this, fullScreenIntent, null);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onBackPressed() {
        System.gc();
        Intent outletIntent = new Intent(this, OutletListActivity.class);
        outletIntent.putExtra("P2Parcelable", p2Info);
        android.support.v4.content.ContextCompat.startActivity(GaleryOutletActivity.this, outletIntent, null);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context is wrapped with the saved app language before anything else runs, so every
        // getResources string in this class follows that language.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base));
    }
}
