/*
 * Serializable group of licence-code purchase records, pairing a group name with the list of
 * LicenceCodeRecordVo entries it holds.
 */
package elnolin.rest.phone.openshopmodule;

import java.io.Serializable;
import java.util.List;

/**
 * [简要描述]: 购买记录分组
 */
public class LicenceCodeRecordGroupVo implements Serializable{
    private String groupName;
    /**
     * The setter stores the list reference it receives without copying it.
     */
    private List<LicenceCodeRecordVo> licenceCodeRecordVos;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<LicenceCodeRecordVo> getLicenceCodeRecordVos() {
        return licenceCodeRecordVos;
    }

    public void setLicenceCodeRecordVos(List<LicenceCodeRecordVo> licenceCodeRecordVos) {
        this.licenceCodeRecordVos = licenceCodeRecordVos;
    }
}
