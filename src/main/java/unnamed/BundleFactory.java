/*
 * Builds a FactoryBundle from the two dependencies given to the constructor. createFactoryBundle
 * fills a 27-entry map whose values are all Boolean.TRUE and wraps its key set in a KeySetView. It
 * pairs that view with a KeyedLocker made from the selector 6, appComponent and moduleConfig.
 * Between the puts, the method reads a static key from a series of key classes into locals that
 * nothing later uses. The same appComponent and moduleConfig go to every bundle this instance
 * creates.
 */
package unnamed;

public final class BundleFactory implements ComponentEntryPoint, FactoryEntryPoint, InjectorEntryPoint, BuilderEntryPoint {
    /**
     * Points back at this instance so other code can reach the factory through a field.
     */
    public final BundleFactory self = this;
    public final AppComponent appComponent;
    public final ModuleConfig moduleConfig;

    public BundleFactory(AppComponent appComponent, ModuleConfig moduleConfig) {
        this.appComponent = appComponent;
        this.moduleConfig = moduleConfig;
    }

    public final FactoryBundle createFactoryBundle() {
        // Guards the size hint passed to MapBuilder on the next line. The two literals must change
        // together, and together with the number of puts, which is 27.
        ArgumentChecks.checkNonnegative(27, "expectedSize");
        MapBuilder builder = new MapBuilder(27);
        int primaryKey = PrimaryKeys.key;
        Boolean enabled = Boolean.TRUE;
        builder.put("", enabled);
        int preconditionsKey = Preconditions.key;
        builder.put("", enabled);
        int moduleKey = ModuleKeys.key;
        builder.put("", enabled);
        int screenKey = ScreenKeys.key;
        builder.put("", enabled);
        int featureKey = FeatureKeys.key;
        builder.put("", enabled);
        int sectionKey = SectionKeys.key;
        builder.put("", enabled);
        int panelKey = PanelKeys.key;
        builder.put("", enabled);
        int checksKey = ArgumentChecks.key;
        builder.put("", enabled);
        int primaryKey2 = PrimaryKeys.key;
        builder.put("", enabled);
        int preconditionsKey2 = Preconditions.key;
        builder.put("ss", enabled);
        int moduleKey2 = ModuleKeys.key;
        builder.put("", enabled);
        int componentKey = ComponentKeys.key;
        builder.put("", enabled);
        int toolKey = ToolKeys.key;
        builder.put("", enabled);
        int popupKey = PopupKeys.key;
        builder.put("", enabled);
        int componentKey2 = ComponentKeys.key;
        builder.put("", enabled);
        int serviceKey = ServiceKeys.key;
        builder.put("", enabled);
        int screenKey2 = ScreenKeys.key;
        builder.put("", enabled);
        int panelKey2 = PanelKeys.key;
        builder.put("", enabled);
        int checksKey2 = ArgumentChecks.key;
        builder.put("", enabled);
        int themeKey = ThemeKeys.key;
        builder.put("", enabled);
        int viewKey = ViewKeys.key;
        builder.put("", enabled);
        int pageKey = PageKeys.key;
        builder.put("", enabled);
        int screenKey3 = ScreenKeys.key;
        builder.put("", enabled);
        int descriptorsKey = SerialDescriptors.key;
        builder.put("", enabled);
        int componentKey3 = ComponentKeys.key;
        builder.put("", enabled);
        int primaryKey3 = PrimaryKeys.key;
        builder.put("", enabled);
        int screenKey4 = ScreenKeys.key;
        builder.put("", enabled);
        // Each call builds a fresh map, view and locker, so bundles from separate calls share only
        // the two injected dependencies.
        return new FactoryBundle(new KeySetView(builder.build(true)), new KeyedLocker(6, this.appComponent, this.moduleConfig));
    }
}
