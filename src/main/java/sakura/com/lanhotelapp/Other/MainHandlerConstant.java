/*
 * Shared int codes for handler messages exchanged with the UI.
 */
package sakura.com.lanhotelapp.Other;

public interface MainHandlerConstant {
    int INIT_SUCCESS=2;
 /**
  * 合成状态反馈消息
  */
 int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
 int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
 int PRINT = 0;
}
