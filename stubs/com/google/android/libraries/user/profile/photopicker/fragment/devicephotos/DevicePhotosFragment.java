// Stand-in for the SDK fragment com.google.android.libraries.user.profile.photopicker.fragment.devicephotos
// .DevicePhotosFragment, which no registry serves: g() counts the times it was asked to reload.
package com.google.android.libraries.user.profile.photopicker.fragment.devicephotos;

public class DevicePhotosFragment {
    public int reloads;

    public void g() {
        this.reloads++;
    }
}
