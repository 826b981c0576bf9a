/*
 * Holds a status String and a plain list of Strings, with no nested entry type.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

/**
 * 房型名称列表
 */
public class IndexFangXingBean {
    private String status;
    private List<String> list;

    public String getStatus() {
        return status;
    }

    public List<String> getList() {
        return list;
    }
}
