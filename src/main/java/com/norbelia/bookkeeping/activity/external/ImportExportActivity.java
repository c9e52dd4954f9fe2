/*
 * Both buttons share the one text field: export replaces its text with whatever
 * ExportService.exportRecords returns, and import hands its text to ImportService.importRecords
 * and shows the count it returns. A successful import sets RESULT_OK. An IllegalArgumentException
 * or IllegalStateException from the import becomes the field's error, and the result stays unset.
 * The binding is read only after super.onCreate.
 */
package com.norbelia.bookkeeping.activity.external;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.databinding.ActivityImportExportBinding;

import kotlin.jvm.functions.Function1;
import service.ExportService;
import service.ImportService;
import toast.ToastUtils;

/**
 * Records as text: export writes them all into the field, import saves those the field holds
 * into the default account.
 */
public class ImportExportActivity extends Hilt_ImportExportActivity {

    public ImportService importService;
    public ExportService exportService;

    private ActivityImportExportBinding binding;

    public ImportExportActivity() {
        // The cast makes the Java method reference the Kotlin function type that the base
        // constructor takes for inflating the binding.
        super((Function1<LayoutInflater, ActivityImportExportBinding>) ActivityImportExportBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityImportExportBinding) getBinding();
        initCommonActionBar(binding.toolbar.agToolbar, getString(R.string.import_export_title));
        binding.textInput.setHint(R.string.import_export_hint);
        binding.primaryButton.setText(R.string.import_button);
        binding.secondaryButton.setText(R.string.export_button);
        binding.primaryButton.setOnClickListener(v -> importRecords());
        binding.secondaryButton.setOnClickListener(v -> binding.textInput.setText(exportService.exportRecords()));
    }

    private void importRecords() {
        try {
            int count = importService.importRecords(binding.textInput.getText().toString());
            ToastUtils.show(getString(R.string.imported_format, count));
            // This is reached only when importRecords returned without throwing.
            setResult(RESULT_OK);
        } catch (IllegalArgumentException | IllegalStateException e) {
            binding.textInput.setError(e.getMessage());
        }
    }
}
