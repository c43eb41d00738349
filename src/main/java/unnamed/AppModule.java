/*
 * Builds one graph module holding twenty-seven ServiceProvider instances, indexes 0 through 26.
 * Each provider is created with the same AppComponent and a reference to this module. The module
 * also creates the Room database on request, using the Context that the component's contextModule
 * supplies. The ModuleConfig constructor argument is accepted but never stored or read.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.utils.antivirustoolkit.data.DataBase;

public final class AppModule implements AppComponentContract, ServiceModule {
    /**
     * Shared component; createDatabase reads its contextModule.context to build the database.
     */
    public final AppComponent component;
    public final ServiceProvider provider0;
    public final ServiceProvider provider1;
    public final ServiceProvider provider11;
    public final ServiceProvider provider12;
    public final ServiceProvider provider13;
    public final ServiceProvider provider14;
    public final ServiceProvider provider15;
    public final ServiceProvider provider16;
    public final ServiceProvider provider17;
    public final ServiceProvider provider18;
    public final ServiceProvider provider19;
    public final ServiceProvider provider2;
    public final ServiceProvider provider20;
    public final ServiceProvider provider21;
    public final ServiceProvider provider22;
    public final ServiceProvider provider23;
    public final ServiceProvider provider24;
    public final ServiceProvider provider25;
    public final ServiceProvider provider26;
    public final ServiceProvider provider3;
    public final ServiceProvider provider4;
    public final ServiceProvider provider5;
    public final ServiceProvider provider6;
    public final ServiceProvider provider7;
    public final ServiceProvider provider8;
    public final ServiceProvider provider9;
    public final ServiceProvider provider10;

    /**
     * Providers are built in index order and each receives this module while it is still being
     * constructed. If a provider read this module's fields inside its own constructor, the
     * providers with higher indexes would still be null.
     */
    public AppModule(AppComponent appComponent, ModuleConfig moduleConfig) {
        this.component = appComponent;
        this.provider0 = new ServiceProvider(appComponent, this, 0);
        this.provider1 = new ServiceProvider(appComponent, this, 1);
        this.provider2 = new ServiceProvider(appComponent, this, 2);
        this.provider3 = new ServiceProvider(appComponent, this, 3);
        this.provider4 = new ServiceProvider(appComponent, this, 4);
        this.provider5 = new ServiceProvider(appComponent, this, 5);
        this.provider6 = new ServiceProvider(appComponent, this, 6);
        this.provider7 = new ServiceProvider(appComponent, this, 7);
        this.provider8 = new ServiceProvider(appComponent, this, 8);
        this.provider9 = new ServiceProvider(appComponent, this, 9);
        this.provider10 = new ServiceProvider(appComponent, this, 10);
        this.provider11 = new ServiceProvider(appComponent, this, 11);
        this.provider12 = new ServiceProvider(appComponent, this, 12);
        this.provider13 = new ServiceProvider(appComponent, this, 13);
        this.provider14 = new ServiceProvider(appComponent, this, 14);
        this.provider15 = new ServiceProvider(appComponent, this, 15);
        this.provider16 = new ServiceProvider(appComponent, this, 16);
        this.provider17 = new ServiceProvider(appComponent, this, 17);
        this.provider18 = new ServiceProvider(appComponent, this, 18);
        this.provider19 = new ServiceProvider(appComponent, this, 19);
        this.provider20 = new ServiceProvider(appComponent, this, 20);
        this.provider21 = new ServiceProvider(appComponent, this, 21);
        this.provider22 = new ServiceProvider(appComponent, this, 22);
        this.provider23 = new ServiceProvider(appComponent, this, 23);
        this.provider24 = new ServiceProvider(appComponent, this, 24);
        this.provider25 = new ServiceProvider(appComponent, this, 25);
        this.provider26 = new ServiceProvider(appComponent, this, 26);
    }

    /**
     * Each call builds a new Room database named "AppDb" on the component's Context, stores it in
     * a fresh DatabaseHolder and wraps that in a ValueHolder tagged 4. Nothing here caches the
     * result, so callers that need one shared database must keep the returned holder.
     * allowMainThreadQueries stops Room's main-thread check from throwing when the DataBase is
     * queried on the main thread.
     */
    public final ValueHolder createDatabase() {
        Context context = this.component.contextModule.context;
        DatabaseHolder databaseHolder = new DatabaseHolder();
        databaseHolder.database = (DataBase) Room.databaseBuilder(context, DataBase.class, "AppDb").allowMainThreadQueries().build();
        return new ValueHolder(databaseHolder, 4);
    }
}
