/*
 * Modal picker that browses external storage from its root downward and reports to a PickListener
 * either the folder being viewed or a chosen file. The constructor finds the views, points the
 * title at the root and fills a FolderAdapter through loadFiles. Each folder tap sets the new
 * path, clears the adapter and reloads. Whether filters were given decides both what loadFiles
 * lists (folders only, or folders plus matching files) and what confirm reports (the current
 * folder path, or the selected file's path). The list is sorted folders first and by name ignoring
 * case, with a parent entry on top except at the root.
 */
package com.obdara.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obdara.app.adapter.CommonAdapter;
import com.obdara.app.adapter.ViewHolder;
import com.kkoecb.kwryald.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 文件夹选择对话框
 */
public class FolderSelectDialog extends Dialog {

    /**
     * Read once when the class loads; isRootPath compares paths to this string exactly, so the
     * parent entry is left out only when the current path is exactly this text.
     */
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().toString();
    private PickListener pickListener;
    /**
     * Null means folder mode: only directories are listed and OK reports the current folder.
     */
    private String[] suffixFilters;
    private FolderAdapter folderAdapter;
    /**
     * Shown as the dialog title and read by loadFiles, confirm and bindItem; setCurrentPath keeps
     * the title and this field in step.
     */
    private String currentPath;
    private TextView titleView, cancelView, okView;
    private ListView folderListView;

    public interface PickListener {
        /**
         * 点击确定按钮后触发，返回当前选中的文件夹或者文件路径
         *
         * @param currentPath 当前选中的文件夹或者文件路径
         */
        void onPickEvent(String currentPath);
    }

    /**
     * 文件夹选择对话框
     *
     * @param context        上下文对象
     * @param pickListener   选择监听器
     * @param suffixFilters  参数为空时返回当前文件夹路径;
     *                       <p>参数不为空时返回选中的条目，参数不包含“*”
     *                       <p>则只列出指定后缀名的文件；如果包含“*”，则列出任意文件
     */
    public FolderSelectDialog(Context context, PickListener pickListener, String... suffixFilters) {
        super(context);
        this.pickListener = pickListener;
        // An empty varargs array becomes null, so loadFiles and confirm only have to test for null
        // to choose folder mode.
        this.suffixFilters = suffixFilters == null || suffixFilters.length == 0 ? null : suffixFilters;
        initViews(context);
    }

    //初始化视图
    private void initViews(final Context context) {
        //初始化对话框布局
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.select_folder_dialog);

        titleView = findViewById(R.id.title_tv);
        folderListView = findViewById(R.id.folder_lv);
        cancelView = findViewById(R.id.cancel_tv);
        okView = findViewById(R.id.ok_tv);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm dismisses on its own only when a listener exists; the dismiss after it
                // closes the dialog when there is none.
                confirm();
                dismiss();
            }
        });

        //初始化数据源
        setCurrentPath(ROOT_DIR);
        // setCurrentPath above needs titleView to be found already, and the adapter must exist
        // before loadFiles, which adds its results straight into it.
        folderAdapter = new FolderAdapter(context, R.layout.folder_item);
        loadFiles();

        //显示文件夹列表
        folderListView.setAdapter(folderAdapter);
        folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A folder click enters it; a file click selects it, and every load resets the
                // selected position to -1.
                if (folderAdapter.getItem(position).isDirectory()) {
                    // The parent entry at index 0 is also a directory, so tapping it moves one
                    // level up by this same path.
                    setCurrentPath(folderAdapter.getItem(position).getAbsolutePath());
                    folderAdapter.clear();
                    loadFiles();
                    folderAdapter.notifyDataSetChanged();
                } else {
                    folderAdapter.setSelectedPosition(position);
                }
            }
        });
    }

    //确定并回调监听器
    private void confirm() {
        if (pickListener != null) {
            if (suffixFilters == null) {
                // Folder mode reports the folder on screen, not any tapped row.
                pickListener.onPickEvent(currentPath);
            } else {
                // Index -1 is passed whenever nothing is selected; getItem gives null for it.
                File file = folderAdapter.getItem(folderAdapter.getSelectedPosition());
                pickListener.onPickEvent(file == null ? null : file.getAbsolutePath());
            }
            dismiss();
        }
    }

    //设置当前路径
    private void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
        titleView.setText(currentPath);
    }

    //加载文件列表
    private void loadFiles() {
        List<File> files = new ArrayList<>();
        // listFiles returns null for an unreadable or missing path; it is then listed as empty,
        // so the parent entry still leads back.
        File locationFileList[] = new File(currentPath).listFiles();//获得子目录的File集合
        //无法读取当前目录时按空目录处理
        if (locationFileList == null) locationFileList = new File[0];

        //过滤文件
        for (File file : locationFileList) {
            // Directories are kept whatever the filters are, so filtering never blocks navigation;
            // with no filters every plain file is dropped.
            if (file.isDirectory()) {//将子目录添加到列表中
                files.add(file);
            } else if (suffixFilters != null && suffixFilters.length > 0) {
                // A "*" anywhere in the filters lists every file.
                if (Arrays.asList(suffixFilters).contains("*")) {//包含“*”则代表任意文件
                    files.add(file);
                } else for (int i = 0; i < suffixFilters.length; i++) {
                    //只有指定后缀名的文件才会被添加，每个文件只添加一次
                    if (file.getAbsolutePath().endsWith(suffixFilters[i])) {
                        // The match is a plain suffix of the full path: with filters {".mp3",
                        // ".wav"}, "/x/song.wav" fails at i=0 and matches at i=1, and break stops
                        // a second add if a later filter also matched.
                        files.add(file);
                        break;
                    }
                }
            }
        }

        //文件夹在前，按文件名排序
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                // Directories come before files; for two of the same kind, -file2.compareTo(file1)
                // equals file1.compareTo(file2) on lower-cased names, so names ascend: "b" against
                // "A" gives -("a".compareTo("b")) = 1, placing "A" first.
                if (file1.isDirectory() && file2.isFile())
                    return -1;
                else if (file1.isFile() && file2.isDirectory())
                    return 1;
                else
                    return -file2.getName().toLowerCase().compareTo(file1.getName().toLowerCase());
            }
        });

        //当前不是根路径，在首位添加上级目录
        if (!isRootPath(currentPath)) {
            // Inserted after sorting so the parent stays at index 0, where bindItem relabels it.
            File parent = new File(currentPath).getParentFile();//获取当前路径的上级路径
            files.add(0, parent);
        }
        folderAdapter.addAll(files);
        // Indexes now point at different entries, so a selection kept from the previous folder
        // would name the wrong file.
        folderAdapter.setSelectedPosition(-1);
    }

    //判断是否是根路径
    private boolean isRootPath(String path) {
        // Plain string equality, so the same folder written with a trailing slash would not count
        // as the root.
        return ROOT_DIR.equals(path);
    }

    //内置适配器
    class FolderAdapter extends CommonAdapter<File> {

        /**
         * -1 means nothing is picked; file taps and each loadFiles set it.
         */
        private int selectedPosition = -1;

        public FolderAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        protected void bindItem(ViewHolder holder, File file) {
            ImageView iconImg = (ImageView) holder.getView(R.id.icon);
            TextView nameTv = (TextView) holder.getView(R.id.text);
            iconImg.setBackgroundResource(file.isFile() ? R.drawable.ic_file : R.drawable.folder);//文件：文件夹
            // Outside the root, the row at index 0 is the parent folder, so it shows the parent
            // label instead of that folder's name.
            nameTv.setText(isRootPath(currentPath) || holder.getPosition() != 0 ? file.getName() : "上级/");
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }
}
