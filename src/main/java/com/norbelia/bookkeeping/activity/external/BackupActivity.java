package com.norbelia.bookkeeping.activity.external;

import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.activity.base.BaseActivity;
import com.norbelia.bookkeeping.databinding.ActivityBackupBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.EntryPointAccessors;
import db.BackupManager;
import externalinjection.BackupEntryPoint;
import toast.ToastUtils;

/** Copies of the whole database: the button writes one, a tap puts that copy back in place. */
public class BackupActivity extends BaseActivity {

    private ActivityBackupBinding binding;
    private BackupManager backupManager;
    private List<File> backups;

    @Override
    protected void initViews() {
        binding = ActivityBackupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initViews();
        backupManager = EntryPointAccessors.fromApplication(this, BackupEntryPoint.class).backupManager();
        binding.button.setOnClickListener(v -> {
            backupManager.backup();
            ToastUtils.show(R.string.backup_done);
            update();
        });
        binding.listView.setOnItemClickListener((parent, view, position, id) -> new AlertDialog.Builder(this)
                .setMessage(R.string.restore_confirm)
                .setPositiveButton(R.string.string_ok, (dialog, which) -> {
                    backupManager.restore(backups.get(position));
                    ToastUtils.show(R.string.restore_done);
                    setResult(RESULT_OK);
                })
                .setNegativeButton(R.string.string_cancel, null)
                .show());
        update();
    }

    @Override
    protected Toolbar createToolbar() {
        initCommonActionBar(binding.toolbar.agToolbar, getString(R.string.backup_title));
        return binding.toolbar.agToolbar;
    }

    private void update() {
        backups = backupManager.getBackups();
        List<String> names = new ArrayList<>();
        for (File backup : backups) names.add(backup.getName());
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
