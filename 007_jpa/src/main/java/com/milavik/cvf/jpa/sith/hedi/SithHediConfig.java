/*
 * Sets up a complete JPA stack for one database, bound to the "hedi" property prefix and marked
 * primary so it is chosen wherever one bean of each type is injected without a qualifier.
 * Connection settings flow from the bound properties into a pooled data source, whose password may
 * first be replaced by the result of a password function. The data source feeds the entity manager
 * factory, and that factory feeds the transaction manager. Repositories found by the repository
 * scan are tied to those last two beans by their bean names.
 */
package com.milavik.cvf.jpa.sith.hedi;

import com.milavik.cvf.jpa.Decrypt;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;

import org.apache.tomcat.jdbc.pool.DataSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.orm.jpa.EntityManagerFactoryBuilder;
import org.springframework.boot.orm.jpa.hibernate.SpringImplicitNamingStrategy;
import org.springframework.boot.orm.jpa.hibernate.SpringPhysicalNamingStrategy;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.env.Environment;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * Both scans start from this class's package, so moving the class changes which components and
 * repositories are found, and the two refs must match the bean names declared below.
 */
@Configuration
@ComponentScan
@EnableJpaRepositories(entityManagerFactoryRef="sithHediEntityManagerFactory", transactionManagerRef="sithHediTransactionManager")
public class SithHediConfig
{
    @Autowired
    private Environment environment;

    @Bean(name="sithHediDataSource")
    @Primary
    public DataSource sithHediDataSource() {
        // Inside a configuration class this call returns the container's single bound instance, so
        // the password and URL changes below also alter that shared bean.
        DataSourceProperties sithHediDataSourceProperties = sithHediDataSourceProperties();
        String passwordFunction = environment.getProperty("hedi.passwordFunction");
        if (passwordFunction != null) {
            sithHediDataSourceProperties.setPassword(Decrypt.decrypt(passwordFunction));
        }
        if ("org.postgresql.Driver".equals(sithHediDataSourceProperties.determineDriverClassName())) {
            sithHediDataSourceProperties.setUrl(sithHediDataSourceProperties.getUrl() +
                    (sithHediDataSourceProperties.getUrl().contains("?") ? "&" : "?")
                    + "ApplicationName=" + getClass().getPackage().getName());
        }
        // The cast holds only when the builder picks the Tomcat JDBC pool from the classpath.
        DataSource sithHediDataSource =
                (DataSource) sithHediDataSourceProperties.initializeDataSourceBuilder().build();
        // With 8 processors the pool opens 9 connections at start and never grows past 9.
        sithHediDataSource.setInitialSize(Runtime.getRuntime().availableProcessors() + 1);
        sithHediDataSource.setMaxActive(Runtime.getRuntime().availableProcessors() + 1);
        return sithHediDataSource;
    }

    @Bean
    @Primary
    @ConfigurationProperties("hedi")
    public DataSourceProperties sithHediDataSourceProperties() {
        return new DataSourceProperties();
    }

    @Bean
    @Primary
    public LocalContainerEntityManagerFactoryBean sithHediEntityManagerFactory(
            EntityManagerFactoryBuilder sithHediEntityManagerFactoryBuilder,
            @Qualifier("sithHediDataSource") DataSource sithHediDataSource) {
        // These strategies turn camelCase names into lower snake_case, so fileRecordId maps to the
        // column file_record_id.
        Map<String, Object> properties = new HashMap<>();
        properties.put("hibernate.physical_naming_strategy", SpringPhysicalNamingStrategy.class.getName());
        properties.put("hibernate.implicit_naming_strategy", SpringImplicitNamingStrategy.class.getName());
        return sithHediEntityManagerFactoryBuilder
                .dataSource(sithHediDataSource)
                .properties(properties)
                .packages(new String[] { "com.milavik.cvf.jpa.sith.hedi" })
                .persistenceUnit("sithHediPersistenceUnit")
                .build();
    }

    @Bean
    @Primary
    public PlatformTransactionManager sithHediTransactionManager(
            @Qualifier("sithHediEntityManagerFactory") EntityManagerFactory protoTypeEntityManagerFactory) {
        return new JpaTransactionManager(protoTypeEntityManagerFactory);
    }
}
