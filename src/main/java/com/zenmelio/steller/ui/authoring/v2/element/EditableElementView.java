/*
 * Contract between an editable element view and its host. show binds a holder and the current
 * style, while clear and setListener complete the lifecycle. Listener carries user actions such as
 * select, split, join, delete and media edits back to the host, together with the holder they
 * concern.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.data.db.style.Style;

public interface EditableElementView<T extends EditableElementHolder> {
    void show(ServiceContext context, T holder, Style styles);
    void clear();
    void setListener(Listener listener);

    interface Listener {

        void onFinishList(EditableElementHolder holder);

        void onUndoList(EditableElementHolder holder);

        void onLocationClick(EditableElementHolder holder);

        void onInsertText(EditableElementHolder holder);

        void onDelete(EditableElementHolder holder);

        void onSelect(EditableElementHolder holder);

        void onSplitText(EditableElementHolder holder);

        void onJoinText(EditableElementHolder holder);

        void onCropMedia(EditableElementHolder holder);

        void onTrimMedia(EditableElementHolder holder);

        void onCaptionMedia(EditableElementHolder holder);

        void onLocateMedia(EditableElementHolder holder);

        void onReplaceMedia(EditableElementHolder holder);
    }
}
